package com.veltebex.readbook.ui.main

/**
 * A host that OrientationDialogFragment can apply the chosen screen orientation to.
 */
interface MainActivityCallback
