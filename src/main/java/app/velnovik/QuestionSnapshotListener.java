/*
 * Rebuilds the players list from the items of each received result and posts it to the view
 * model's playersData. Each item becomes a Message built from a required long id, a text with a
 * fallback, a required text, an optional text with a fallback and an optional long that defaults
 * to 0. It also gets a flag telling whether its id is in the view model's selectedIds. The list is
 * reversed before posting. A null result is logged and nothing is posted, and the error argument
 * is never read.
 */
package app.velnovik;

import android.util.Log;

import app.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionSnapshotListener<T> implements c.h.c.s.f {
    public final LiveGameViewModel viewModel;

    public QuestionSnapshotListener(LiveGameViewModel liveGameViewModel) {
        this.viewModel = liveGameViewModel;
    }

    @Override // c.h.c.s.f
    public void a(Object obj, c.h.c.s.k error) {
        c.h.c.s.w_2 snapshot = (c.h.c.s.w_2) obj;
        if (snapshot != null) {
            ArrayList<Message> arrayList = new ArrayList<>();
            c.h.c.s.w_2.a iterator = (c.h.c.s.w_2.a) snapshot.iterator();
            while (iterator.hasNext()) {
                c.h.c.s.v document = (c.h.c.s.v) iterator.next();
                Intrinsics.checkExpressionValueIsNotNull(document, a0.c.b.a.a(-7644012232470L));
                Object idValue = document.d().get(a0.c.b.a.a(-7682666938134L));
                // A missing id aborts the whole update with TypeCastException, so no partial list
                // is posted.
                if (idValue == null) {
                    throw new TypeCastException(a0.c.b.a.a(-7717026676502L));
                }
                long id = ((Long) idValue).longValue();
                String fallbackText = a0.c.b.a.a(-7927480074006L);
                Object defaultedValue = document.d().get(a0.c.b.a.a(-7931775041302L));
                // A missing value takes the fallback; a value that is not a String throws
                // ClassCastException.
                String defaultedText = defaultedValue != null ? (String) defaultedValue : fallbackText;
                Object requiredValue = document.d().get(a0.c.b.a.a(-8193768046358L));
                if (requiredValue == null) {
                    throw new TypeCastException(a0.c.b.a.a(-8228127784726L));
                }
                String requiredText = (String) requiredValue;
                String optionalText;
                // Checked before the read, so a missing value gives the fallback text instead of
                // an exception.
                if (document.d().get(a0.c.b.a.a(-8447171116822L)) == null) {
                    optionalText = a0.c.b.a.a(-8498710724374L);
                } else {
                    Object optionalValue = document.d().get(a0.c.b.a.a(-8503005691670L));
                    if (optionalValue == null) {
                        throw new TypeCastException(a0.c.b.a.a(-8554545299222L));
                    }
                    optionalText = (String) optionalValue;
                }
                long optionalLong;
                if (document.d().get(a0.c.b.a.a(-8773588631318L)) == null) {
                    // A missing long value becomes 0.
                    optionalLong = 0L;
                } else {
                    Object longValue = document.d().get(a0.c.b.a.a(-8795063467798L));
                    if (longValue == null) {
                        throw new TypeCastException(a0.c.b.a.a(-8816538304278L));
                    }
                    optionalLong = (Long) longValue;
                }
                // The selected flag is read from selectedIds each time the list is rebuilt, so
                // entries whose ids are in it stay marked across updates.
                arrayList.add(new Message(id, defaultedText, optionalText, requiredText, optionalLong, this.viewModel.selectedIds.contains(Long.valueOf(id))));
            }
            // Reversed so the last item read comes first, e.g. items A, B, C are posted as C, B,
            // A.
            Collections.reverse(arrayList);
            this.viewModel.playersData.postValue(arrayList);
            return;
        }
        Log.d(a0.c.b.a.a(-9026991701782L), a0.c.b.a.a(-9044171570966L));
    }
}
