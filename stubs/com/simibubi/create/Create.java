package com.simibubi.create;

import java.util.Random;

/** Stand-in for Create's main class: its shared random source. */
public class Create {
    public static final Random RANDOM = new Random();
}
