/*
 * Gson model of a single titled video. Item wraps a Snippet that holds the Title, and with no
 * Response or Header level it maps a bare item rather than a whole reply.
 */
package resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video of a list shown by title: {"Snippet":{"Title":...}}.
 */
public class RespYoutube {

    public class Item {

        @SerializedName("Snippet")
        @Expose
        private Snippet snippet;

        public Snippet getSnippet() {
            return snippet;
        }

    }

    public class Snippet {

        @SerializedName("Title")
        @Expose
        private String title;

        public String getTitle() {
            return title;
        }

    }
}
