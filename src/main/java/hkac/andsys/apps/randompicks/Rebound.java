/*
 * Gives each of MainActivity.count balls a bounce factor chosen uniformly from five values between
 * 0.55 and 0.75; MySurface copies these into GROUND_REFLECTION.
 */
package hkac.andsys.apps.randompicks;

import java.util.Random;

public class Rebound 
{
	float[] coefficients=new float[MainActivity.count];
	
	public void choice()
	{
		for(int i=0;i<coefficients.length;i++)
		{
			Random random = new Random();
			
			switch(random.nextInt(5))
			{
				case 0:{coefficients[i]=0.55f;break;}
				case 1:{coefficients[i]=0.6f;break;}
				case 2:{coefficients[i]=0.65f;break;}
				case 3:{coefficients[i]=0.7f;break;}
				case 4:{coefficients[i]=0.75f;break;}
			}		
		}	
	}
}
