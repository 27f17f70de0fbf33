/*
 * Pairs each input format with a regular expression. ALPHANUMERIC needs a letter or digit after
 * optional leading spaces, EMAIL also admits some non-ASCII letters, and URL needs an http(s)
 * scheme or a www prefix.
 */
package com.synonor.mytanita.common.enums;

public enum ValidationFormat {
  ALPHANUMERIC("^\\s*[\\da-zA-Z][\\da-zA-Z\\s]*$"),
  EMAIL("^[\u00f6\u00e4\u00fc\u00d6\u00c4\u00dc_A-Za-z0-9-\\+]+(\\.[\u00f6\u00e4\u00fc\u00d6\u00c4\u00dc_A-Za-z0-9-]+)*@[\u00f6\u00e4\u00fc\u00d6\u00c4\u00dcA-Za-z0-9-]+(\\.[\u00f6\u00e4\u00fc\u00d6\u00c4\u00dcA-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"),
  URL("((http|https):\\/\\/(?:www\\.|(?!www))[^\\s\\.]+\\.[^\\s]{2,}|www\\.[^\\s]+\\.[^\\s]{2,})");

  private String regex;

  ValidationFormat(String regex) {
    this.regex = regex;
  }

  public String getRegex() {
    return regex;
  }
}
