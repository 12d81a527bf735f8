package d;

import android.app.Activity;

/** Stand-in for AndroidX's AppCompatActivity under a short name: the plain platform Activity. */
public class g_2 extends Activity {
}
