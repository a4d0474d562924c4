package unnamed;

import android.app.Activity;

/**
 * Base class of Piano_Track, which uses only Activity's members.
 */
public class j0 extends Activity
{
}
