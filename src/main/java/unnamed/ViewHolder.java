package unnamed;

/**
 * The owner of a platform view whose focus a FocusChangeListener reports.
 */
public interface ViewHolder {
}
