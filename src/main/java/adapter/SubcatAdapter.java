package adapter;

/**
 * The type of SubCategoryFragment's subcatAdapter field, which nothing sets: Topics shows its
 * sub-categories as tags.
 */
public class SubcatAdapter {
}
