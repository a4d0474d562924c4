/*
 * Holds the title and summary text of one settings row.
 */
package com.syrarex.real.piano.Utills;

public class Piano_OptionsItem
{
	public String primary;
	public String secondary;

	public Piano_OptionsItem (String title, String summary)
	{
		this.primary = title;
		this.secondary = summary;
	}
}
