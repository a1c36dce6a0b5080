/*
 * Robolectric tests that press Pick through RunApp.pick with the Screen shadow standing in for the
 * display. They check that valid input swaps the form for a MySurface holding ascending distinct
 * picks, that invalid input keeps the form and shows the bad_input toast, and that Number.pick,
 * drawing and the bounce behave.
 */
package hkac.andsys.apps.randompicks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h800dp", shadows=RunApp.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RandomPicksTest
{
	@Test
	public void goodInputShowsOneBallPerDistinctNumber()
	{
		MySurface surface=(MySurface)RunApp.pick("12","9");
		int[] numbers=surface.outcome.numbers;
		assertEquals(9,numbers.length);
		for(int i=0;i<numbers.length;i++)
		{
			assertTrue(numbers[i]>=1&&numbers[i]<=12);
			assertTrue(i==0||numbers[i]>numbers[i-1]);
			assertNotNull(surface.image[i]);
		}
	}

	@Test
	public void badInputShowsTheMessageAndKeepsTheForm()
	{
		// Each pair fails a different rule in pick: an empty count throws NumberFormatException,
		// count 10 exceeds 9, and highest 5 is below count 6.
		String[][] inputs={{"49",""},{"49","10"},{"5","6"}};
		for(String[] input:inputs)
			assertTrue(RunApp.pick(input[0],input[1]) instanceof LinearLayout);
		// One toast per rejected input, so three.
		assertEquals(inputs.length,ShadowToast.shownToastCount());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.bad_input),ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pickingAsManyAsTheHighestGivesOneToIt()
	{
		// With highest equal to count there is no choice left, so all of 1 to 7 must come out in
		// order.
		MainActivity.highest=MainActivity.count=7;
		Number number=new Number();
		number.pick();
		assertArrayEquals(new int[]{1,2,3,4,5,6,7},number.numbers);
	}

	@Test
	public void drawsFieldGroundLineAndBalls()
	{
		for(int count=8;count<=9;count++)
		{
			MySurface surface=(MySurface)RunApp.pick("49",""+count);
			int h=surface.getHeight();
			Bitmap bitmap=Bitmap.createBitmap(surface.getWidth(),h,Bitmap.Config.ARGB_8888);
			// Putting every ball at row 300 lets each ball be checked there against its own
			// image's pixel (25,25).
			Arrays.fill(surface.py,300);
			surface.draw(new Canvas(bitmap));
			assertEquals(Color.GREEN,bitmap.getPixel(1,1));
			// The ground line is expected five pixels higher with nine balls than with eight.
			assertEquals(Color.BLACK,bitmap.getPixel(1,count==8?h-175:h-180));
			assertEquals(Color.GREEN,bitmap.getPixel(1,count==8?h-180:h-175));
			float[] px=count==8?surface.px:surface.px1;
			for(int i=0;i<count;i++)
				assertEquals(surface.image[i].getBitmap().getPixel(25,25),bitmap.getPixel((int)px[i],300));
		}
	}

	@Test
	public void ballBouncesOffTheGroundAndStopsWithTheSurface() throws Exception
	{
		MySurface surface=(MySurface)RunApp.pick("49","1");
		float ground=surface.getHeight()-200;
		surface.py[0]=ground;
		surface.speed[0]=1e6f;//so fast that gravity's 0.196 a tick is lost in it
		surface.surfaceCreated(surface.getHolder());
		// Gives the surface's ticks time to run and reach the ground.
		Thread.sleep(200);
		surface.surfaceDestroyed(surface.getHolder());
		surface.executor.awaitTermination(1,TimeUnit.SECONDS);
		float coefficient=surface.GROUND_REFLECTION[0];
		assertTrue(coefficient>=0.55f&&coefficient<=0.75f);
		// One bounce reverses the speed and scales it by the ground coefficient.
		assertEquals(-coefficient,surface.speed[0]/1e6f,1e-4);
		assertTrue(surface.py[0]<ground);
		float[] py=surface.py.clone();
		// After surfaceDestroyed no tick may move a ball.
		Thread.sleep(100);
		assertArrayEquals(py,surface.py,0);
	}
}
