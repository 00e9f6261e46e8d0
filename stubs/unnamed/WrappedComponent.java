// Stand-in for a Dagger-provided ads SDK component that wraps another.
package unnamed;

public final class WrappedComponent {
    public final SourceComponent source;

    public WrappedComponent(SourceComponent source) {
        this.source = source;
    }
}
