/*
 * Binds a list of Host objects to RecyclerView rows, each showing a picture, a styled multi-line
 * name and a subtitle. onCreateViewHolder inflates R.layout.item_host. onBindViewHolder fills the
 * row from hostsList by position and wires a click that hands the row's Host to onHostClick. The
 * name is split into words. A two- or three-word name goes to HostViewHolder.formatHostLabel,
 * which stacks the words on separate lines in a regular and a bold font.
 */
package app.host;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.res.ResourcesCompat;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Host;
import app.ui.image.CustomTypefaceSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.dalvinor.winquik.data.remote.ApiInterface;
import com.winquikapp.R;

import java.util.List;
import kotlin.text.StringsKt;

public final class HostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Host> hostsList;
    public final Function1<Host, Unit> onHostClick;

    public HostAdapter(List<Host> hostsList, Function1<? super Host, Unit> onHostClick) {
        this.hostsList = hostsList;
        this.onHostClick = (Function1<Host, Unit>) onHostClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HostViewHolder hostHolder = (HostViewHolder) holder;
        Host host = hostsList.get(position);

        View itemView = hostHolder.itemView;
        c.e.a.h requestManager = c.e.a.b.f((ImageView) itemView.findViewById(R.id.ivHost));
        Object pictureUrl = host.getPictureUrl();
        // A null picture URL is replaced by the android transparent color resource id, so the load
        // call always gets a source.
        requestManager.o(pictureUrl == null ? Integer.valueOf(android.R.color.transparent) : pictureUrl)
                .B((ImageView) itemView.findViewById(R.id.ivHost));

        // the trimmed name is split on single spaces
        String name = host.getName();
        // The split is on single spaces, so runs of spaces produce empty pieces. "Ana  Lopez"
        // gives ["Ana", "", "Lopez"], which is count 3, and formatHostLabel then takes its
        // two-line path because the middle piece is empty. A null name gives count -1.
        List pieces = name != null
                ? StringsKt.split(StringsKt.trim(name).toString(), new String[]{" "}, false, 0)
                : null;
        int count = pieces == null ? -1 : pieces.size();
        CharSequence text;
        if (count == 1) {
            text = (CharSequence) pieces.get(0);
        } else if (count == 2) {
            text = hostHolder.formatHostLabel((String) pieces.get(0), "", (String) pieces.get(1));
        } else if (count == 3) {
            text = hostHolder.formatHostLabel((String) pieces.get(0), (String) pieces.get(1), (String) pieces.get(2));
        } else {
            // A null name (-1), an empty piece list, or more than three pieces all show an empty
            // label.
            text = "";
        }
        TextView tvHost = (TextView) itemView.findViewById(R.id.tvHost);
        tvHost.setText(text);
        TextView tvSubtitle = (TextView) itemView.findViewById(R.id.tvSubtitle);
        String subtitle = host.getSubtitle();
        tvSubtitle.setText(subtitle != null ? subtitle : "");

        // The listener is replaced on every bind and captures this position's Host, so a recycled
        // view reports the host it currently shows.
        itemView.setOnClickListener(v -> onHostClick.invoke(host));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HostViewHolder(ApiInterface.Extensions.inflate(parent, R.layout.item_host));
    }

    @Override
    public int getItemCount() {
        return hostsList.size();
    }

    public final class HostViewHolder extends RecyclerView.ViewHolder {
        public HostViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Builds "title\nmajor\nminor", or "title\nminor" when majorSubtitle is empty, with the
         * regular font over the leading lines and the bold font over the last one. For example,
         * Ana, Maria, Lopez gives "Ana\nMaria\nLopez" (length 15): the regular span covers 0..9
         * ("Ana\nMaria") and the bold span covers 10..15 ("Lopez"). Ana, "", Lopez gives
         * "Ana\nLopez": regular covers 0..4, including the newline, and bold covers 4..9.
         */
        public final SpannableStringBuilder formatHostLabel(
                String title,
                String majorSubtitle,
                String minorSubtitle
        ) {

            Typeface typeface = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_slab_regular);
            CustomTypefaceSpan headerFontSpan = new CustomTypefaceSpan("", typeface);

            Typeface typefaceBold = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_slab_bold);
            CustomTypefaceSpan headerBoldFontSpan = new CustomTypefaceSpan("", typefaceBold);

            String newLine = "\n";
            String chain;
            if (majorSubtitle.length() > 0) {
                chain = title + newLine + majorSubtitle + newLine + minorSubtitle;
            } else {
                chain = title + newLine + minorSubtitle;
            }

            SpannableStringBuilder spannable = new SpannableStringBuilder(chain);
            // The end, title + major + 1, counts one newline. With a major subtitle it stops
            // before the second newline; without one it ends right after the first.
            spannable.setSpan(
                    headerFontSpan,
                    0,
                    title.length() + majorSubtitle.length() + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // Measured back from the end, this span covers exactly minorSubtitle in either layout.
            spannable.setSpan(
                    headerBoldFontSpan,
                    spannable.length() - minorSubtitle.length(),
                    spannable.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            return spannable;
        }
    }
}
