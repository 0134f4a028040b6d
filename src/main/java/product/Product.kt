package product

/** A product row's item; ClickDispatcher case 14 takes it and does nothing on click. */
interface Product
