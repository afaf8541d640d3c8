import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash screen: shows a logo and a title, then fires {@link #DISMISS_COMMAND}
 * to its command listener when its time is up or a key is pressed.
 */
public class SplashScreen extends Canvas
{
	/** Fired when the splash screen is done. */
	public static final Command DISMISS_COMMAND = new Command("Dismiss", Command.OK, 0);

	private final Display display;
	private CommandListener listener;
	private Image image;
	private String text;
	private int timeout;
	private Timer timer;
	private boolean shown;

	public SplashScreen(Display display)
	{
		this.display = display;
	}

	public void setImage(Image image)
	{
		this.image = image;
		repaint();
	}

	public void setText(String text)
	{
		this.text = text;
		repaint();
	}

	/** Sets how long the screen is shown, in milliseconds. */
	public void setTimeout(int timeout)
	{
		this.timeout = timeout;
	}

	public void setCommandListener(CommandListener listener)
	{
		super.setCommandListener(listener);
		this.listener = listener;
	}

	protected synchronized void showNotify()
	{
		shown = true;
		if (timeout > 0) {
			timer = new Timer();
			timer.schedule(new TimerTask() {
				public void run()
				{
					dismiss();
				}
			}, timeout);
		}
	}

	protected synchronized void hideNotify()
	{
		shown = false;
		stopTimer();
	}

	protected void keyPressed(int keyCode)
	{
		dismiss();
	}

	protected void paint(Graphics g)
	{
		int width = getWidth();
		int height = getHeight();
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, width, height);
		g.setColor(0x000000);
		if (image != null) {
			g.drawImage(image, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
		}
		if (text != null) {
			g.drawString(text, width / 2, height - 2, Graphics.HCENTER | Graphics.BOTTOM);
		}
	}

	private void stopTimer()
	{
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/** Fires {@link #DISMISS_COMMAND} once for each time the screen is shown. */
	private synchronized void dismiss()
	{
		if (!shown || listener == null) {
			return;
		}
		shown = false;
		stopTimer();
		display.callSerially(new Runnable() {
			public void run()
			{
				listener.commandAction(DISMISS_COMMAND, SplashScreen.this);
			}
		});
	}
}
