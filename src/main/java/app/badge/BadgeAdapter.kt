/*
 * Shows badges grouped under titles in a RecyclerView. The constructor flattens the map into one
 * list where each title String comes before its badges. getItemViewType and onBindViewHolder both
 * test `is String` on that list, so view type 0 always meets a HeaderHolder and type 1 always
 * meets a BadgeHolder.
 */
package app.badge

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Badge
import com.dalvinor.winquik.data.remote.ApiInterface
import com.winquikapp.R
import kotlinx.android.synthetic.main.item_badge.view.*
import kotlinx.android.synthetic.main.item_header.view.*

class BadgeAdapter(
    private val badgeMap: Map<String, List<Badge>>,
    private val onBadgeClick: (Badge) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Flattened list: each group title followed by the badges of that group
    private val items = mutableListOf<Any>()

    // Groups follow the map's iteration order. For example, {"Gold": [a, b], "Silver": [c]} gives
    // ["Gold", a, b, "Silver", c], with headers at positions 0 and 3. A group with an empty list
    // still adds its title.
    init {
        badgeMap.forEach {
            items.add(it.key)
            items.addAll(it.value)
        }
    }

    class BadgeHolder(view: View): RecyclerView.ViewHolder(view)
    class HeaderHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> HeaderHolder(ApiInterface.inflate(parent, R.layout.item_header))
            1 -> BadgeHolder(ApiInterface.inflate(parent, R.layout.item_badge))
            else -> BadgeHolder(ApiInterface.inflate(parent, R.layout.item_badge))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items[position] is String) {
            holder as HeaderHolder
            val header = items[position] as String
            holder.itemView.tvTitle.text = header
        } else {
            holder as BadgeHolder
            val badge = items[position] as Badge
            ApiInterface.loadImage(holder.itemView.ivBadge, badge.icon, R.drawable.ic_badge, false)
            // Badges that are not unlocked are shown in greyscale
            val filter = if (badge.unlocked == true) null
            else ColorMatrixColorFilter(ColorMatrix().apply{ setSaturation(0f) })
            // Holders are recycled, so assigning null for an unlocked badge clears any greyscale
            // filter left by a locked badge bound earlier. An `unlocked` value of false or null
            // both count as locked.
            holder.itemView.ivBadge.colorFilter = filter
        }
    }

    override fun getItemViewType(position: Int): Int = if (items[position] is String) 0 else 1

    override fun getItemCount(): Int = items.size
}
