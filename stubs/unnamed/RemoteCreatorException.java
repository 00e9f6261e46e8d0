// Stand-in for the Play-services RemoteCreator exception: the remote module could not be loaded.
package unnamed;

public class RemoteCreatorException extends Exception {
    public RemoteCreatorException(String message, Throwable cause) {
        super(message, cause);
    }
}
