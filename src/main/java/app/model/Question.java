/*
 * Parcelable quiz question carrying an id, a title, an order, picture and video links, a video
 * length and a list of QuizOption answers. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them. CREATOR rebuilds instances through that constructor, so the two
 * field sequences must always be changed together.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.strings.decode.StringDecoder;

import c.h.e.z.b;

import c0.p.c.h;

import java.util.ArrayList;

public final class Question implements Parcelable {

    @b("id")
    private int id;

    @b("title")
    private String title;
    @b("order")
    private int order;
    @b("picture_url")
    private String pictureUrl;
    @b("video")
    private String video;
    @b("video_duration_segs")
    private Integer videoDurationSegs;

    @b("answers")
    private ArrayList<QuizOption> answers;

    public Question() {
    }

    public final String getTitle() {
        return title;
    }

    public final int getOrder() {
        return order;
    }

    public final String getPictureUrl() {
        return pictureUrl;
    }

    public final String getVideo() {
        return video;
    }

    public final Integer getVideoDurationSegs() {
        return videoDurationSegs;
    }

    public final ArrayList<QuizOption> getAnswers() {
        return answers;
    }

    /** The answers under the name the dozen's true/false page reads them. */
    public final ArrayList<QuizOption> getOptions() {
        return answers;
    }

    public final int getId() {
        return id;
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray returns an array of nulls of
     * the requested size.
     */
    public static final class MyCreator implements Creator {

        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    }
    public static final MyCreator CREATOR = new MyCreator();

    public Question(Parcel in) {
        // The decoded value is discarded; only the call itself runs here.
        StringDecoder.decode(-668985343766L);
        id = in.readInt();
        title = in.readString();
        order = in.readInt();
        pictureUrl = in.readString();
        video = in.readString();
        // readValue pairs with the writeValue below, so a null duration round-trips as null;
        // anything read back that is not an Integer also becomes null.
        Object obj = in.readValue(Integer.TYPE.getClassLoader());
        videoDurationSegs = (Integer) (obj instanceof Integer ? obj : null);
        // The QuizOption class loader is passed so the parcelled answer elements can be rebuilt as
        // that type.
        answers = in.readArrayList(QuizOption.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel is rejected before anything is written: h.e is called with a label, and if
        // it returns, throw null raises a NullPointerException.
        if (parcel == null) {
            h.e(StringDecoder.decode(-638920572694L));
            throw null;
        }

        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeInt(order);
        parcel.writeString(pictureUrl);
        parcel.writeString(video);
        parcel.writeValue(videoDurationSegs);
        parcel.writeList(answers);
    }
}
