package unnamed;

/** What the editor is doing: editing points and mask, or playing the loop. */
public enum EditorState {
    /**
     * refreshTools sets this from TimelineManager.playing after each play or pause.
     */
    EDITING, PLAYING
}
