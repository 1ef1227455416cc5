/*
 * A plain flag holder, not an exception type: the flag starts false, parserException() sets it
 * true, and nothing here resets it.
 */
package com.solsarix.szfjzxy.bean.response.base;

public class ParserException {

    private boolean isparserException;

    public ParserException() {
         this.isparserException = false;
    }

    public void parserException(){
        this.isparserException = true;
    }

    public boolean isParserException() {
        return isparserException;
    }
}
