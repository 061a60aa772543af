// Stand-in for the loading-button library's listener (br.com.simplepass.loading_button_lib), not the real one.
// CircularProgressButton.revertAnimation(listener) calls onAnimationEnd() once the button is back to its label.
package br.com.simplepass.loading_button_lib.interfaces;

public interface OnAnimationEndListener {

    void onAnimationEnd();
}
