package hkac.andsys.apps.randompicks;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class MainActivity extends Activity
{
	static int highest;//highest number that can be picked
	static int count;//how many numbers are picked, one ball each

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	// Called by the Pick button (android:onClick in main.xml).
	public void pick(View view)
	{
		try
		{
			int highest=Integer.parseInt(((EditText)findViewById(R.id.highest)).getText().toString());
			int count=Integer.parseInt(((EditText)findViewById(R.id.count)).getText().toString());
			if(count>=1&&count<=9&&highest>=count&&highest<=49)
			{
				MainActivity.highest=highest;
				MainActivity.count=count;
				setContentView(new MySurface(this));
				return;
			}
		}
		catch(NumberFormatException e)
		{
			// an empty field or not a number: fall through to the message
		}
		Toast.makeText(this,R.string.bad_input,Toast.LENGTH_LONG).show();
	}
}
