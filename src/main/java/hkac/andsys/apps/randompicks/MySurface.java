/*
 * Draws one image per picked number, each dropping from above the view and bouncing on a line near
 * the bottom. The constructor gets sorted distinct numbers from Number, loads a drawable for each,
 * and copies per-ball bounce factors from Rebound. Once the surface exists, a background thread
 * runs every 20 ms: it locks the canvas, draws the current positions, then advances each ball's
 * speed and height. py, speed, image and GROUND_REFLECTION are indexed in step with
 * outcome.numbers, and surfaceDestroyed stops the thread.
 */
package hkac.andsys.apps.randompicks;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Animates one image per picked number falling and bouncing on a ground line; per-ball arrays are
 * indexed in step with outcome.numbers.
 */
public class MySurface extends SurfaceView implements SurfaceHolder.Callback
{
	ScheduledExecutorService executor;
	Number outcome=new Number();
	Rebound rebound=new Rebound();
	
	BitmapDrawable[] image=new BitmapDrawable[MainActivity.count];	
	/**
	 * draw uses px when MainActivity.count is at most 8 and px1 otherwise.
	 */
	float[] px={30,90,150,210,270,330,390,450};//x positions for up to 8 participants
	float[] px1={30,80,130,180,230,280,330,380,430};//x positions for up to 9 participants

	/**
	 * Negative centres start every ball above the top edge at a different height, so the balls
	 * reach the ground at different times.
	 */
	float[] py={-25,-105,-155,-225,-255,-300,-355,-410,-470};//starting heights of the balls
	final float GRAVITY=9.8f;
	final float GROUND_REFLECTION [];
	float[] speed={0,0,0,0,0,0,0,0,0};
		
	public MySurface(Context context)
  	{
    		super(context);
    		GROUND_REFLECTION=new float[MainActivity.count];
    		getHolder().addCallback(this);
    		setFocusable(true);
		requestFocus();
		
		outcome.pick();
		for(int i=0;i<outcome.numbers.length;i++)
		{
			// Looks up the drawable named "a" plus the number, so a pick of 7 resolves a7 in the
			// given package.
			int bid = getResources().getIdentifier("a" + outcome.numbers[i], "drawable", "hkac.andsys.apps.randompicks");
			Log.i("Number","a" + outcome.numbers[i]);
			Log.i("ID", String.valueOf(bid));
			image[i] = (BitmapDrawable) context.getResources().getDrawable(bid);
		}
		
		rebound.choice();
		for(int i=0;i<MainActivity.count;i++)
		{
			GROUND_REFLECTION[i]=rebound.coefficients[i];
			Log.i("Rebound",String.valueOf(rebound.coefficients[i]));
		}
  	}
  	
  @Override
  //this is called after surfaceCreated
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
  {} 
  
  
  @Override
  public void surfaceCreated(SurfaceHolder holder) 
  { 	
    // A new executor is made each time the surface is created, since surfaceDestroyed shuts the
    // previous one down.
    executor = Executors.newSingleThreadScheduledExecutor(); 
    executor.scheduleAtFixedRate(new Runnable()
    								{
				                        @Override
				                        public void run()
				                        {
				                    		SurfaceHolder surfaceHolder = getHolder();
				                          	Canvas canvas = surfaceHolder.lockCanvas();        
				                          	// Drawing comes before the physics step, so each frame
				                          	// shows the positions from the previous tick.
				                          	draw(canvas);
				                          	surfaceHolder.unlockCanvasAndPost(canvas);                             
					
											// advance each ball by one frame and bounce it off the ground line
											for(int i=0;i<outcome.numbers.length;i++)
											{
												// GRAVITY times the 20 ms period, added per tick
												speed[i]+=GRAVITY/50;
												py[i]+=speed[i];
												
												// Ball centres stop at height minus 200. With a
												// height of 1000, a ball at py 805 moving at 6 gets
												// speed -6 times its factor (-3.6 for 0.6) and is
												// clamped to 800, so each bounce loses speed and the
												// bouncing dies out.
												if(py[i]>getHeight()-200)
												{	
													speed[i]*=-GROUND_REFLECTION[i];
													py[i]=getHeight()-200;
												}
											}
				                        }
    							  }, 20, 20, TimeUnit.MILLISECONDS);   
  }  
    
  @Override
  public void surfaceDestroyed(SurfaceHolder holder) 
  {
    executor.shutdown();
  }
    
  @Override
  public void draw(Canvas canvas)
  {
	  super.draw(canvas);
    	
	  // Filling the whole view green each frame erases the images drawn in the previous frame.
	  ShapeDrawable rect = new ShapeDrawable(new RectShape()); 
	  rect.getPaint().setColor(Color.GREEN); 
	  rect.setBounds(0, 0, getWidth(), getHeight()); 
	  rect.draw(canvas); 
    	
	 	Paint paint1=new Paint();
		paint1.setColor(Color.BLACK);
		paint1.setStrokeWidth(2);
		
		// The line sits at height-175 for the 50-pixel images and at height-180 for the 40-pixel
		// ones.
		if(MainActivity.count<=8)//only 8 players play but if numbers of player less than 8 , use some adjustments
			canvas.drawLine(0,(this.getHeight()-175),this.getWidth(),(this.getHeight()-175),paint1);
		else
			canvas.drawLine(0,(this.getHeight()-180),this.getWidth(),(this.getHeight()-180),paint1);
		if(MainActivity.count<=8)//only 8 images draw
		{
			// Each ball's rectangle is rebuilt around its centre (px, py) every frame, and
			// setBounds places the image there.
			Rect[]  imagerect=new Rect[MainActivity.count];
			for(int i=0;i<outcome.numbers.length;i++)
			{
				imagerect[i]= new Rect(0, 0,50, 50);
				imagerect[i].top=(int) (py[i]-25);
				imagerect[i].bottom=(int) (py[i]+25);
				imagerect[i].left=(int) (px[i]-25);
				imagerect[i].right=(int) (px[i]+25);
				image[i].setBounds(imagerect[i]);
				image[i].draw(canvas);
			}
		}
		else // if numbers of player is more than 8, use this adjustments
		{
			Rect[]  imagerect=new Rect[MainActivity.count];
			for(int i=0;i<outcome.numbers.length;i++)
			{
				imagerect[i]= new Rect(0, 0,40, 40);
				imagerect[i].top=(int) (py[i]-20);
				imagerect[i].bottom=(int) (py[i]+20);
				imagerect[i].left=(int) (px1[i]-20);
				imagerect[i].right=(int) (px1[i]+20);
				image[i].setBounds(imagerect[i]);
				image[i].draw(canvas);
			}	
		}	
  }
}
