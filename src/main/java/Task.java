/**
 * The task that the wait screen runs: it carries out its work, a {@link q}.
 */
public class Task
{
	private q work;

	public void setWork(q work)
	{
		this.work = work;
	}

	/** Runs the work; whatever it throws is passed on to the wait screen. */
	public void execute() throws Exception
	{
		if (work != null) {
			work.a();
		}
	}
}
