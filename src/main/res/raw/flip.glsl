// Preview and bitmap copy: texture coordinates are 0.5 plus the position turned and scaled by m.
attribute vec2 p;
uniform vec4 m;
varying vec2 t;
void main() {
    gl_Position = vec4(p, 0.0, 1.0);
    t = 0.5 + vec2(m.x * p.x + m.z * p.y, m.y * p.y + m.w * p.x);
}
