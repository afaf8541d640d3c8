/**
 * The task that the wait screen runs: it carries out its work, a {@link q}.
 */
public class n
{
	private q work;

	public void a(q work)
	{
		this.work = work;
	}

	/** Runs the work; whatever it throws is passed on to the wait screen. */
	public void b() throws Exception
	{
		if (work != null) {
			work.a();
		}
	}
}
