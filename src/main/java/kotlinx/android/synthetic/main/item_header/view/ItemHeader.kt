// The view accessors that kotlin-android-extensions would generate for layout item_header (its
// compiler plugin does not run here).
package kotlinx.android.synthetic.main.item_header.view

import android.view.View
import android.widget.TextView
import com.winquikapp.R

/**
 * Finds tvTitle within this view's subtree, such as an item_header row; each read searches anew,
 * and an absent id throws.
 */
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
