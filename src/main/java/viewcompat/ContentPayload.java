/*
 * Wraps one PayloadDetails as the content a receiver is given; toString prints the clip's
 * description with the source and flags.
 */
package viewcompat;

/** Content handed to a ReceiveContentListener. */
public final class ContentPayload {
    public final PayloadDetails details;

    public ContentPayload(PayloadDetails details) {
        this.details = details;
    }

    @Override
    public String toString() {
        return "ContentPayload{clip=" + details.getClip().getDescription() + ", source=" + details.getSource()
                + ", flags=" + details.getFlags() + "}";
    }
}
