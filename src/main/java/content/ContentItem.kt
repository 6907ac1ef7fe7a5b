package content

/** An item of content shown in a row or a rich-text block. */
interface ContentItem
