package unnamed;

/**
 * Point subclass whose constructor and setPosition pass straight through to Point.
 */
public class PointEntity
extends Point
{
	public PointEntity(float x1, float x2, float y1, float y2)
	{
		super(x1, x2, y1, y2);
	}
	
	@Override
	public void setPosition(float p1, float p2)
	{
		super.setPosition(p1, p2);
	}
}
