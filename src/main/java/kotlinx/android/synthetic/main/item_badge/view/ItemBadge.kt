// The view accessors that kotlin-android-extensions would generate for layout item_badge (its
// compiler plugin does not run here).
package kotlinx.android.synthetic.main.item_badge.view

import android.view.View
import android.widget.ImageView
import com.winquikapp.R

/**
 * Finds ivBadge among this view and its descendants, for use on an inflated item_badge row; every
 * read searches again.
 */
val View.ivBadge: ImageView get() = findViewById(R.id.ivBadge)
