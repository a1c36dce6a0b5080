package hkac.andsys.apps.randompicks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Number
{
	int[] numbers=new int[MainActivity.count];
	public void pick()
	{
		ArrayList<Integer> list = new ArrayList<Integer>();
		
		for (int i = 1; i <= MainActivity.highest; i++) 
			list.add(i);
		
		// draw distinct numbers without replacement
		Random rnd = new Random();
		// Removal keeps values distinct; needs MainActivity.highest >= MainActivity.count, or nextInt(0)
		// throws.
		for (int i = 0; i <MainActivity.count; i++)
		{
			numbers[i]=list.remove(rnd.nextInt(list.size()));
		}
		Arrays.sort(numbers);
	}
}
