// Stand-in for the hot-fix marker class (hot-fix framework, not rebuilt): the code only references it.
package com.ylwl.fixpatch;

public class AntilazyLoad {
}
