/*
 * The three states a Result can carry: success, error and loading.
 */
package app.ui.image;

public enum Status2 {
    SUCCESS, ERROR, LOADING
}
