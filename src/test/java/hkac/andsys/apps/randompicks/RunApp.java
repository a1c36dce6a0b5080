package hkac.andsys.apps.randompicks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the device's stand-in. Robolectric plays Android; the Screen shadow plays the device's
 * screen, its holder giving a Canvas over a Bitmap. Types -Dhighest and -Dcount into the form,
 * presses Pick, lets the balls fall for about 3 s and writes the frame to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h800dp", shadows=RunApp.Screen.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp
{
	@Implements(SurfaceView.class)
	public static class Screen extends ShadowSurfaceView
	{
		Bitmap frame;
		final SurfaceHolder holder=new FakeSurfaceHolder()
		{
			@Override
			public Canvas lockCanvas()
			{
				if(frame==null)
					frame=Bitmap.createBitmap(realView.getWidth(),realView.getHeight(),Bitmap.Config.ARGB_8888);
				return new Canvas(frame);
			}
		};

		@Implementation
		protected SurfaceHolder getHolder()
		{
			return holder;
		}
	}

	// Types into the form and presses Pick; returns what the screen then shows.
	static Object pick(String highest,String count)
	{
		Activity activity=Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText)activity.findViewById(R.id.highest)).setText(highest);
		((EditText)activity.findViewById(R.id.count)).setText(count);
		activity.findViewById(R.id.pick).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void run() throws Exception
	{
		Object screen=pick(System.getProperty("highest","49"),System.getProperty("count","6"));
		if(!(screen instanceof MySurface))
		{
			System.out.println(ShadowToast.getTextOfLatestToast());
			return;
		}
		MySurface surface=(MySurface)screen;
		System.out.println("Picked: "+Arrays.toString(surface.outcome.numbers));
		surface.surfaceCreated(surface.getHolder());
		Thread.sleep(3000);
		surface.surfaceDestroyed(surface.getHolder());
		surface.executor.awaitTermination(1,TimeUnit.SECONDS);//no tick still drawing into the frame
		FileOutputStream out=new FileOutputStream("target/screen.png");
		((Screen)Shadow.extract(surface)).frame.compress(Bitmap.CompressFormat.PNG,100,out);
		out.close();
	}
}
