package com.cyvedex;

/**
 * Entry class; its main method does nothing on its own.
 */
public class BbsBootApplication {

    public static void main(String[] args) {
    }

}
