package input

/** A text field's content. */
data class TextInputState(val text: String)
