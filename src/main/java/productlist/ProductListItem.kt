package productlist

/** The list entry of a product row (ClickDispatcher case 14). */
interface ProductListItem
