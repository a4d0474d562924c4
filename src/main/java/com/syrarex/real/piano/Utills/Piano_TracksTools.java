/*
 * Every method works on m_Folder, set once from the context's files dir. SaveTrack writes records
 * in list order, LoadTrack reads them back into the same fields in the same order, and
 * LoadTracksList turns the file names back into times for display, so all three rely on the names
 * and lines SaveTrack writes.
 */
package com.syrarex.real.piano.Utills;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

/**
 * The "tracks" folder under the app's files dir. Each track is a plain text file named by the
 * time it was saved in ms, holding one Piano_RecordItem a line as "id time".
 */
public class Piano_TracksTools
{
	public File m_Folder;

	public Piano_TracksTools (Context context)
	{
		m_Folder = new File (context.getFilesDir (), "tracks");
	}

	/**
	 * Oldest first: the names are save times of the same length, so they sort as they were saved.
	 */
	public Vector<Piano_TrackItem> LoadTracksList ()
	{
		Vector<Piano_TrackItem> lTracks = new Vector<Piano_TrackItem> ();
		// File.list gives null when the folder does not exist yet, as before the first save, so an
		// empty list is returned.
		String[] lNames = m_Folder.list ();
		if (lNames == null)
		{
			return lTracks;
		}

		Arrays.sort (lNames);
		DateFormat format = DateFormat.getDateTimeInstance ();
		for (String szName : lNames)
		{
			// A name that is not a number throws NumberFormatException here; the time is shown in
			// the default locale's date format.
			String szTime = format.format (new Date (Long.parseLong (szName)));
			lTracks.add (new Piano_TrackItem (szTime, new File (m_Folder, szName).getPath ()));
		}
		return lTracks;
	}

	/**
	 * Saves the records as a new file and returns it, or null when it could not be written.
	 */
	public File SaveTrack (Vector<Piano_RecordItem> lRecords)
	{
		// Makes the folder on first save; if that fails, the FileWriter below throws and null is
		// returned.
		m_Folder.mkdirs ();
		// Two saves in one ms would share a name, so the later one takes the next free ms.
		long nTime = System.currentTimeMillis ();
		File fTrack = new File (m_Folder, Long.toString (nTime));
		while (fTrack.exists ())
		{
			fTrack = new File (m_Folder, Long.toString (++nTime));
		}

		try (FileWriter writer = new FileWriter (fTrack))
		{
			for (Piano_RecordItem item : lRecords)
			{
				// Record id 20 at 1234 ms is written as the line "20 1234".
				writer.write (item.id + " " + item.time + "\n");
			}
			return fTrack;
		}
		catch (IOException e)
		{
			Log.e ("Piano_TracksTools", "Cannot save " + fTrack, e);
			return null;
		}
	}

	/**
	 * Reads the records of a track file; one that cannot be read gives no records.
	 */
	public Vector<Piano_RecordItem> LoadTrack (File fTrack)
	{
		Vector<Piano_RecordItem> lRecords = new Vector<Piano_RecordItem> ();
		try (BufferedReader reader = new BufferedReader (new FileReader (fTrack)))
		{
			for (String szLine = reader.readLine (); szLine != null; szLine = reader.readLine ())
			{
				// Only IOException is caught, so a line not in SaveTrack's format throws out of
				// this method.
				String[] lParts = szLine.split (" ");
				lRecords.add (new Piano_RecordItem (Integer.parseInt (lParts[0]), Long.parseLong (lParts[1])));
			}
		}
		catch (IOException e)
		{
			// Records read before the error stay in the result.
			Log.e ("Piano_TracksTools", "Cannot load " + fTrack, e);
		}
		return lRecords;
	}
}
