package hkac.andsys.apps.randompicks;

import java.util.Random;

public class Rebound 
{
	float[] send=new float[MainActivity.y];
	
	public void choice()
	{
		// One of five coefficients from 0.55 to 0.75; all below 1, so each bounce loses height.
		for(int i=0;i<send.length;i++)
		{
			Random arindom = new Random();
			int x = arindom.nextInt(5);
			
			switch(x)
			{
				case 0:{send[i]=0.55f;break;}
				case 1:{send[i]=0.6f;break;}
				case 2:{send[i]=0.65f;break;}
				case 3:{send[i]=0.7f;break;}
				case 4:{send[i]=0.75f;break;}
			}		
		}	
	}
}
