/*
 * Lists the view states from DEFAULT through LOADING as enum constants.
 */
package unnamed;

public enum ViewState {
    DEFAULT, RESIZED, EXPANDED, HIDDEN, LEFT_BEHIND, OPENED, LOADING
}
