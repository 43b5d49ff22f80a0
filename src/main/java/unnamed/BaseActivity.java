package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/** The base activity of every screen of the app. */
public class BaseActivity extends AppCompatActivity {
}
