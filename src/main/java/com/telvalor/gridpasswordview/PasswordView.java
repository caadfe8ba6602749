package com.telvalor.gridpasswordview;

/**
 * PasswordView
 */

 interface  PasswordView {

    /**
     * 清除密码。
     */
     void clearPassword();
    /**
     * Set a text value to the view.
     */
     void setPassword(String text);
    /**
     * Set a {@link GridPasswordView.OnPasswordChangedListener} for the view.
     */
    void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener textChangedListener);
    /**
     * Get the text value.
     */
     String getPassWord();
    /**
     * Set password visibility.
     */
     void setPasswordVisibility(boolean visible);

     /**
      * This has no doc comment; it is the flip counterpart of setPasswordVisibility.
      */
     void togglePasswordVisibility();
     /**
      * Set password style
      * {@link PasswordType}
      */

     void setPasswordType(PasswordType passwordType);
    }
