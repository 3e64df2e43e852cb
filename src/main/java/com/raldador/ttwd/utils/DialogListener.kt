/*
 * Single-method callback interface whose onConfirmClick handles a confirm click.
 */
package com.raldador.ttwd.utils

interface DialogListener {
    fun onConfirmClick()
}
