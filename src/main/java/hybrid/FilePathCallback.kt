package hybrid

/** The file chooser's answer: the chosen files, or null when nothing was chosen. */
interface FilePathCallback<T> : TaggedCallback<T>
