// Stand-in for the host ERP's spreadsheet component (com.jxcell): only what the reports module calls.
package com.jxcell;

/** A spreadsheet that cannot be read or shown. */
public class CellException extends Exception {

    public CellException(String message, Throwable cause) {
        super(message, cause);
    }
}
