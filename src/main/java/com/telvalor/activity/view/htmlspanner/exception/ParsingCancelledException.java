/*
 * Unchecked exception with no message, so it can be thrown without a throws clause.
 */
package com.telvalor.activity.view.htmlspanner.exception;

public class ParsingCancelledException extends RuntimeException{

    public ParsingCancelledException(){
    }
}
