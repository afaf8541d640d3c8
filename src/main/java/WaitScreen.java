import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Wait screen: each time it is shown it runs its task off the event thread,
 * then fires {@link #SUCCESS_COMMAND} to its command listener, or
 * {@link #FAILURE_COMMAND} where the task threw.
 */
public class WaitScreen extends Canvas
{
	/** Fired when the task has finished. */
	public static final Command SUCCESS_COMMAND = new Command("Success", Command.OK, 0);
	/** Fired when the task has thrown. */
	public static final Command FAILURE_COMMAND = new Command("Failure", Command.OK, 0);

	private final Display display;
	private CommandListener listener;
	private Image image;
	private String text;
	private Task task;

	public WaitScreen(Display display)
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

	public void setTask(Task task)
	{
		this.task = task;
	}

	public void setCommandListener(CommandListener listener)
	{
		super.setCommandListener(listener);
		this.listener = listener;
	}

	protected void showNotify()
	{
		final Task current = task;
		if (current == null) {
			return;
		}
		new Thread() {
			public void run()
			{
				Command result = SUCCESS_COMMAND;
				try {
					current.execute();
				} catch (Exception e) {
					e.printStackTrace();
					result = FAILURE_COMMAND;
				}
				fire(result);
			}
		}.start();
	}

	private void fire(final Command command)
	{
		if (listener == null) {
			return;
		}
		display.callSerially(new Runnable() {
			public void run()
			{
				listener.commandAction(command, WaitScreen.this);
			}
		});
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
}
