/**
 * The task that the wait screen runs: it carries out its work, an {@link ActionDispatcher}.
 */
public class Task
{
	private ActionDispatcher work;

	public void setWork(ActionDispatcher work)
	{
		this.work = work;
	}

	/** Runs the work; whatever it throws is passed on to the wait screen. */
	public void execute() throws Exception
	{
		if (work != null) {
			work.execute();
		}
	}
}
