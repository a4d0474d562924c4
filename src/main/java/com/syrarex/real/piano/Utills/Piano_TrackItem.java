/*
 * Built by Piano_TracksTools.LoadTracksList, with the save time formatted as the name.
 */
package com.syrarex.real.piano.Utills;

/**
 * One saved track: the name shown in the list and the path of its file.
 */
public class Piano_TrackItem
{
	public String name;
	public String path;

	public Piano_TrackItem (String name, String path)
	{
		this.name = name;
		this.path = path;
	}
}
