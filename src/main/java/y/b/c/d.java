package y.b.c;

import androidx.appcompat.app.AppCompatActivity;

/** AppCompat's AppCompatActivity under its obfuscated name (its subclasses call the real API). */
public class d extends AppCompatActivity {
}
