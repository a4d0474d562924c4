/*
 * Pairs an int id with a long time, both fixed when the object is built.
 */
package com.syrarex.real.piano.Utills;

public class Piano_RecordItem
{
	final public int id;
	final public long time;

	public Piano_RecordItem (int id, long time)
	{
		this.id = id;
		this.time = time;
	}

}
