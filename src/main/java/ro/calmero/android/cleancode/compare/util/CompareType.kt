package ro.calmero.android.cleancode.compare.util

/**
 * How a product is being picked in the compare flow.
 */
enum class CompareType {
    /**
     * Este proces de compare
     * */
    Compare,
    /**
     * Selectezi un produs DOAR pentru a se stabilii coloanele/AttrsProdValue(optionale) pe care o să le aibe lista produselor comparate. NU te duce la Produs
     * */
    Selection,
    /**
     * Se intampla in momentul in care vrei sa adaugi un produs la lista de comparare din prezenta altui produs. Te duce la pagina produsului
     * */
    Normal
}
