package adapter;

// SKELETON: placeholder so the tree compiles; replaced by the real class.
public class SubcatAdapter {
}
